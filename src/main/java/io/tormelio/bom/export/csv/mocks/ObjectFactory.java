/*
 * Builds AbstractBom subclass objects through their no-argument constructor and stamps each with
 * an id counted separately per class and a creation time from a replaceable supplier. It also
 * records every object in one static list. The counters and list are static and nothing here
 * resets them.
 */
package io.tormelio.bom.export.csv.mocks;

import io.tormelio.bom.AbstractBom;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ObjectFactory {

    private static final Map<Class<?>, Long> instanceCounter = new HashMap<>();
    private static final List<AbstractBom> instances = new ArrayList<>();

    /**
     * Replacing this changes the created value only for objects made afterwards.
     */
    private static Supplier<LocalDateTime> localDateTimeSupplier = LocalDateTime::now;

    public static void setLocalDateTimeSupplier(Supplier<LocalDateTime> supplier) {
        ObjectFactory.localDateTimeSupplier = supplier;
    }

    public static <T extends AbstractBom> T createNewInstance(Class<T> clazz) {
        T instance;
        try {
            instance = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Example: the first two objects of one class get ids 1 and 2, and another class starts
        // again at 1.
        long counter = instanceCounter.getOrDefault(clazz, 0L);
        instanceCounter.put(clazz, ++counter);
        instance.id = counter;
        instance.created = localDateTimeSupplier.get();
        instances.add(instance);
        return instance;
    }

    public static Collection<? extends AbstractBom> getAllInstances() {
        // This is the live list itself, so objects created later also appear in it.
        return instances;
    }
}
