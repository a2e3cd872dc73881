/*
 * Lets WorkManager build workers through injected per-class factories. A map from worker class to
 * a provider of ChildWorkerFactory is injected. createWorker picks the first entry whose key can
 * be assigned to the named class, resolves its provider and asks the child factory for the worker.
 * It returns null when no entry matches, when a provider or factory is null, or when the name
 * cannot be loaded as a class.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ParentWorkerFactory extends WorkerFactory {

    private final Map<Class<? extends ListenableWorker>,
                    Provider<ChildWorkerFactory>> workerFactories;

    /**
     * Per-worker creator: implementations receive the app context and the worker parameters and
     * return the worker instance.
     */
    public interface ChildWorkerFactory {
        ListenableWorker create(Context appContext, WorkerParameters params);
    }

    @Inject
    public ParentWorkerFactory( Map<Class<? extends ListenableWorker>,
                                    Provider<ChildWorkerFactory>> workerFactories) {
        super();
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext,
                                         String workerClassName,
                                         WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");

        try {
            Map workerFactories = this.workerFactories;
            Map.Entry<Class<?
                    extends ListenableWorker>,
                    Provider<ChildWorkerFactory>> entry = null;
            Iterator iterator = workerFactories.entrySet().iterator();

            // first registered worker class that is a subtype of the requested one
            while(iterator.hasNext()) {
                Object element = iterator.next();
                // The named class is loaded inside the loop, so an empty map returns null without
                // loading it, while a non-empty map given an unknown name ends in the
                // ClassNotFoundException catch.
                Class workerClass = Class.forName(workerClassName);
                // Matching is by subtype, not equality, and it follows the map's iteration order,
                // so when several keys match, that order decides which one is used.
                if (workerClass.isAssignableFrom(
                        (Class<? extends ListenableWorker>)
                                ((Map.Entry) element).getKey())
                        ) {
                    entry = (Map.Entry<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>)
                            element;
                    break;
                }
            }

            if (entry != null) {
                Provider<ChildWorkerFactory> factoryProvider = entry.getValue();
                if (factoryProvider != null) {
                    ChildWorkerFactory factory = factoryProvider.get();
                    if (factory != null) {
                        return factory.create(appContext, workerParameters);
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
            // an unknown worker class name yields no worker
        }

        return null;
    }
}
