/*
 * Keeps a list of service instances, at most one per runtime class, and finds one by comparing
 * class hash codes.
 */
package com.rg.nomadvpn.locator;

import java.util.ArrayList;
import java.util.List;

public class ServiceLocatorCache {

    private List<ServiceBase> services = new ArrayList<>();

    public <T> ServiceBase getService(Class<T> clazz) {

        return services.stream()
            .filter(service -> (service.getClass().hashCode() == clazz.hashCode())).findFirst().orElse(null);
    }

    /**
     * Adding does nothing when an instance of the same class is already stored, so the first one
     * added stays.
     */
    public void addService(ServiceBase s) {

        ServiceBase service = services.stream()
            .filter(s1 -> (s1.getClass().hashCode() == s.getClass().hashCode())).findFirst().orElse(null);

        if (service == null) {
            services.add(s);
        }
    }

    public void getAll() {
        System.out.println(services.size());
    }
}
