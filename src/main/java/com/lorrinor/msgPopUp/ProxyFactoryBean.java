/*
 * Wraps one target in a JDK dynamic proxy that implements the interfaces the target's own class
 * declares and forwards every call to it; setTarget must run before getProxy.
 */
package com.lorrinor.msgPopUp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/*
 * 为目标对象生成动态代理，代理实现目标的所有接口，并把调用转交给目标
 */
class ProxyFactoryBean implements InvocationHandler {

	private Object target = null;

	public void setTarget(Object target) {
		this.target = target;
	}

	public Object getProxy() {
		return Proxy.newProxyInstance(target.getClass().getClassLoader(),
				target.getClass().getInterfaces(), this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			// Rethrows the target's own exception instead of the reflective wrapper, so proxy
			// callers see what direct callers would.
			throw e.getCause();
		}
	}
}
