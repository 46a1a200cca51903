/*
 * Holds the settings for one label popup and has no setters, so a config cannot change once built.
 * A caller sets only the options it cares about on a Builder, then build() copies every Builder
 * field into the private constructor, so each config carries the Builder defaults for anything not
 * set. The result is wrapped by MsgEventMaker and posted on EventBus as that event's bean object.
 */
package com.lorrinor.msgPopUp;

/**
 * 标签消息的配置 只暴露出Builder，并用它构造。
 *
 */
public class LabelEntryConfig {
	/**
	 * These field initialisers are always overwritten by the constructor; the defaults that
	 * actually apply are the ones in Builder.
	 */
	private String mLabelName = null; // 标签名
	private String mMsgContent = null; // 提示内容
	private int mIconId = 0; // Icon资源ID
	private boolean mBlink = false; // 是否要出现动画

	private boolean mClickable = true;
	private int mAniDuration = 0; // 动画出现时长多少
	private int mHoldDuration = 0; // 停留在屏幕中的时间
	private String mCallBackActivity = null; // 回调的Activity类名
	private boolean mNotifyWhenScreenLocked = true; // 是否在屏保时也显示

	/**
	 * Private, so Builder.build() is the only way to create one; the parameter order differs from
	 * the field order, so keep both in step when adding a field.
	 */
	private LabelEntryConfig(String mLabelname, int mIconId, boolean mBlink,
			int mAniDuration, int mHoldDuration, String mCallBackActivity,
			String mMsgContent, boolean mClickable,
			boolean mNotifyWhenScreenLocked) {
		super();
		this.mLabelName = mLabelname;
		this.mIconId = mIconId;
		this.mBlink = mBlink;
		this.mAniDuration = mAniDuration;
		this.mHoldDuration = mHoldDuration;
		this.mCallBackActivity = mCallBackActivity;
		this.mMsgContent = mMsgContent;
		this.mClickable = mClickable;
		this.mNotifyWhenScreenLocked = mNotifyWhenScreenLocked;
	}

	public boolean ifNotifyWhenScreenLocked() {
		return mNotifyWhenScreenLocked;
	}

	public String getmLabelName() {
		return mLabelName;
	}

	public int getmIconId() {
		return mIconId;
	}

	public boolean ismBlink() {
		return mBlink;
	}

	public int getAniDuration() {
		return mAniDuration;
	}

	public int getmHoldDuration() {
		return mHoldDuration;
	}

	public String getmCallBackActivity() {
		return mCallBackActivity;
	}

	public String getmMsgContent() {
		return mMsgContent;
	}

	public boolean isClickable() {
		return mClickable;
	}

	public static class Builder {
		/**
		 * Defaults used when a setter is not called: e.g. new Builder().setmMsgContent(s).build()
		 * gives icon 0, no blink, clickable, animation 500, hold 60000, no callback, and shown on
		 * the lock screen.
		 */
		private String mLabelName = "警报"; // 标签名
		private int mIconId = 0; // Icon资源ID
		private boolean mBlink = false; // 是否要出现动画
		private int mAniDuration = 500; // 动画出现时长多少
		private int mHoldDuration = 60000; // 停留在屏幕中的时间
		private String mCallBackActivity = null; // 回调的Activity类名
		private String mMsgContent = null;
		private boolean mClickable = true;
		private boolean mNotifyWhenScreenLocked = true;

		public Builder() {
		}

		public Builder setLabelname(String mLabelname) {
			this.mLabelName = mLabelname;
			return this;
		}

		public Builder setLabelIcon(int mIconId) {
			this.mIconId = mIconId;
			return this;
		}

		public Builder setIfBlink(boolean mBlink) {
			this.mBlink = mBlink;
			return this;
		}

		public Builder setClickable(boolean mClickable) {
			this.mClickable = mClickable;
			return this;
		}

		public Builder setAniDuration(int mAniDuration) {
			this.mAniDuration = mAniDuration;
			return this;
		}

		public Builder setmHoldDuration(int mHoldDuration) {
			this.mHoldDuration = mHoldDuration;
			return this;
		}

		public Builder setmCallBackActivity(String mCallBackActivity) {
			this.mCallBackActivity = mCallBackActivity;
			return this;
		}

		public Builder setmMsgContent(String mMsgContent) {
			this.mMsgContent = mMsgContent;
			return this;
		}

		public Builder setmNotifyWhenScreenLocked(
				boolean mNotifyWhenScreenLocked) {
			this.mNotifyWhenScreenLocked = mNotifyWhenScreenLocked;
			return this;
		}

		/**
		 * Each call makes a new config from the current values, so one Builder can produce several
		 * configs and later setter calls do not alter earlier ones.
		 */
		public LabelEntryConfig build() {
			return new LabelEntryConfig(mLabelName, mIconId, mBlink,
					mAniDuration, mHoldDuration, mCallBackActivity,
					mMsgContent, mClickable, mNotifyWhenScreenLocked);
		}
	}
}
