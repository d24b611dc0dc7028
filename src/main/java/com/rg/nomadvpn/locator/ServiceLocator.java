/*
 * Returns one shared instance per service class: the cached instance if there is one, otherwise a
 * new one built by reflection and then stored in the static cache.
 */
package com.rg.nomadvpn.locator;

public class ServiceLocator {

    public static ServiceLocatorCache serviceLocatorCache = new ServiceLocatorCache();

    public static <T> ServiceBase getService(Class<T> clazz) {

        ServiceBase serviceBase = serviceLocatorCache.getService(clazz);

        if (serviceBase != null) {
            return serviceBase;
        }
        else {
            ServiceLocatorContext serviceLocatorContext = new ServiceLocatorContext();
            ServiceBase service = serviceLocatorContext.createService(clazz);
            serviceLocatorCache.addService(service);
            return service;
        }
    }
}
