package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    public static Object create(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[] {type}, handler);
    }
}
