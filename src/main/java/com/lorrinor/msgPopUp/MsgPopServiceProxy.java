package com.lorrinor.msgPopUp;

public class MsgPopServiceProxy{

	private static IMsgPopService msgPopService = null;
	private static MsgPopServiceImp targetImp = null;
	
	private MsgPopServiceProxy(){
		super();
		MsgPopServiceProxy.targetImp = new MsgPopServiceImp();

		ProxyFactoryBean pfb = new ProxyFactoryBean();
		pfb.setTarget(MsgPopServiceProxy.targetImp);
		MsgPopServiceProxy.msgPopService = (IMsgPopService)pfb.getProxy();
	}
	

	
	/**
	 * The constructor sets both static fields, so callers only reach it through here when no
	 * instance exists yet; after a stop the next call starts a new service.
	 */
	public static synchronized IMsgPopService getInstance(){
		if(MsgPopServiceProxy.msgPopService==null)
			new MsgPopServiceProxy();
		
		return MsgPopServiceProxy.msgPopService;
	}
	
	public static synchronized boolean stopMsgPopService(){
		// Makes sure targetImp exists; if the service was never started, it is started and then
		// stopped at once.
		MsgPopServiceProxy.getInstance();
		MsgPopServiceProxy.targetImp.stopThisService();
		MsgPopServiceProxy.msgPopService = null;
		
		return true;
	}
}
