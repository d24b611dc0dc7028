/*
 * Builds a service by calling the class's no-argument constructor through reflection and casting
 * the result to the service base type.
 */
package com.rg.nomadvpn.locator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ServiceLocatorContext {

    public <T> ServiceBase createService(Class<T> clazz) {

        ServiceBase serviceBase = null;
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            serviceBase = (ServiceBase) constructor.newInstance();
        }
        catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException exception) {
            // On any reflection failure the stack trace is printed and null is returned instead of
            // an exception.
            exception.printStackTrace();
        }

        return serviceBase;
    }
}
