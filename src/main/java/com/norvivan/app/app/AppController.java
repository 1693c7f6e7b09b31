package com.norvivan.app.app;

import message.MessageFragment;

import dispatch.CacheWorker;
import dispatch.DispatchQueue;
import dispatch.NetworkWorker;

import delivery.ResultPoster;

import http.DiskCache;
import http.JsonRequest;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Application that holds the shared request queue and the server-set strings, including the dialog
 * flag and message.
 */
public class AppController extends Application {
    /**
     * Set in onCreate; getInstance returns null before that has run.
     */
    public static AppController instance;
    public DispatchQueue requestQueue;
    public String textC, textD, textG, textI, textJ, textK, textL;
    public String textH, textM, textN, textE, textF, textO, textP, textS, textT, textU, textV;
    public String textW, textX, textY, textZ;
    public String dialogEnabled, dialogMessage;

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * The first call builds the queue and starts its worker threads; every call then registers the
     * request and routes it.
     */
    public final void addToRequestQueue(JsonRequest request) {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            K1_2 baseHttpStack = new K1_2(new MessageFragment(10));
            Context cacheContext = applicationContext.getApplicationContext();
            K1_2 cacheDirSupplier = new K1_2(cacheContext, 13);
            DispatchQueue queue = new DispatchQueue(new DiskCache(cacheDirSupplier), baseHttpStack);
            // Stop any running dispatchers before starting fresh ones
            CacheWorker cacheWorker = (CacheWorker) queue.cacheWorker;
            if (cacheWorker != null) {
                cacheWorker.quit();
            }
            for (NetworkWorker worker : (NetworkWorker[]) queue.workers) {
                if (worker != null) {
                    worker.quit = true;
                    worker.interrupt();
                }
            }
            Thread thread = new CacheWorker((PriorityBlockingQueue) queue.cacheQueue,
                    (PriorityBlockingQueue) queue.networkQueue, (DiskCache) queue.cache,
                    (ResultPoster) queue.delivery);
            queue.cacheWorker = thread;
            thread.start();
            // One NetworkWorker per slot in workers, so the array length sets the number of
            // network threads.
            for (int i = 0; i < ((NetworkWorker[]) queue.workers).length; i++) {
                NetworkWorker worker = new NetworkWorker((PriorityBlockingQueue) queue.networkQueue,
                        (K1_2) queue.network, (DiskCache) queue.cache, (ResultPoster) queue.delivery);
                ((NetworkWorker[]) queue.workers)[i] = worker;
                worker.start();
            }
            // Stored only after every worker has started.
            requestQueue = queue;
        }
        DispatchQueue queue = this.requestQueue;
        // Linked before the request reaches a dispatch queue, where a running worker can take it
        // at once.
        request.queue = queue;
        synchronized ((HashSet) queue.currentRequests) {
            ((HashSet) queue.currentRequests).add(request);
        }
        // Numbering starts at 1 for the first request on this queue.
        request.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.onRequestQueued();
        // Cacheable requests pass through the cache worker first; the rest go straight to the
        // network queue.
        if (!request.cacheable) {
            ((PriorityBlockingQueue) queue.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) queue.cacheQueue).add(request);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
