package com.google.android.gms.internal.measurement;

/** Stand-in for the Play services measurement client: f runs a task, here on the calling thread. */
public class n1_2 {
    public boolean collectionEnabled;

    public void f(Runnable task) {
        task.run();
    }
}
