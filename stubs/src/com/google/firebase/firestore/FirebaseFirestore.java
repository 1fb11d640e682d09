/*
 * Stand-in for Cloud Firestore (its client is not served). The documents are the JSON file named by
 * the system property firestore.file (default stubs/data/firestore.json), shaped
 * {collection: {documentId: {field: value}}}. A daemon thread polls the file's modification time;
 * each listener gets its first snapshot after registration and a new one whenever a change of the
 * file changes what it watches, on that thread. Snapshots come in the shapes the app's listener
 * reads (the N3, P3, S3 and F3 names). update writes one field back to the file, holding the
 * instance's lock (the host runner's edits hold it too).
 */
package com.google.firebase.firestore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final Comparator<S3.k> BY_KEY = Comparator.comparing(document -> document.a);
    private static FirebaseFirestore instance;
    private final File file = new File(System.getProperty("firestore.file", "stubs/data/firestore.json"));
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private long modified = Long.MIN_VALUE;
    private JsonObject root = new JsonObject();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            Thread poller = new Thread(instance::poll, "firestore-standin");
            poller.setDaemon(true);
            poller.start();
        }
        return instance;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    ListenerRegistration listen(String path, boolean collection, N3.i_2 listener) {
        Watch watch = new Watch(path, collection, listener);
        watches.add(watch);
        return () -> watches.remove(watch);
    }

    /**
     * Writes the documents beside the file and moves them over it, so a reader never sees it half
     * written; update and the host runner's edits write through here, holding the instance's lock.
     */
    public static void replace(File file, JsonObject data) throws IOException {
        File next = new File(file.getPath() + ".next");
        Files.writeString(next.toPath(), new Gson().toJson(data));
        Files.move(next.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    synchronized Task<Void> update(String path, String field, Object value) {
        try {
            JsonObject data = read();
            String[] parts = path.split("/");
            JsonObject documents = data.getAsJsonObject(parts[0]);
            JsonObject document = documents == null ? null : documents.getAsJsonObject(parts[1]);
            if (document == null) {
                return Tasks.forException(new N3.p_2("NOT_FOUND: No document to update: " + path));
            }
            document.add(field, new Gson().toJsonTree(value));
            replace(file, data);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private JsonObject read() throws IOException {
        return file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : new JsonObject();
    }

    private synchronized JsonElement lookup(String path) {
        String[] parts = path.split("/");
        JsonElement element = root.get(parts[0]);
        return parts.length == 1 || element == null ? element : element.getAsJsonObject().get(parts[1]);
    }

    private void poll() {
        while (true) {
            try {
                synchronized (this) {
                    long stamp = file.lastModified();
                    if (stamp != modified) {
                        // A file that does not parse (half written) is read again on the next turn.
                        root = read();
                        modified = stamp;
                    }
                }
                for (Watch watch : watches) {
                    watch.deliver();
                }
                Thread.sleep(250);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                Log.w("Firestore", "stand-in: " + e);
            }
        }
    }

    private static S3.i_2 emptySet() {
        return new S3.i_2(new F3.c_2<>(Comparator.naturalOrder()), new F3.e_2<>(new F3.c_2<>(BY_KEY)));
    }

    private final class Watch {
        final String path;
        final boolean collection;
        final N3.i_2 listener;
        boolean delivered;
        JsonElement last;
        S3.i_2 documents = emptySet();

        Watch(String path, boolean collection, N3.i_2 listener) {
            this.path = path;
            this.collection = collection;
            this.listener = listener;
        }

        void deliver() {
            JsonElement now = lookup(path);
            if (delivered && Objects.equals(now, last)) {
                return;
            }
            JsonObject before = last == null ? new JsonObject() : last.getAsJsonObject();
            delivered = true;
            last = now;
            if (!collection) {
                S3.h_2 key = new S3.h_2(path);
                S3.k document = now == null ? null : new S3.k(key, now.getAsJsonObject());
                listener.a(new N3.h_2(FirebaseFirestore.this, key, document, false, false), null);
                return;
            }
            JsonObject all = now == null ? new JsonObject() : now.getAsJsonObject();
            ArrayList<P3.h_2> changes = new ArrayList<>();
            for (String id : before.keySet()) {
                if (!all.has(id)) {
                    changes.add(new P3.h_2(P3.g_2.REMOVED, (S3.k) documents.a.f(new S3.h_2(path + "/" + id))));
                }
            }
            S3.i_2 next = emptySet();
            for (String id : new TreeSet<>(all.keySet())) {
                S3.h_2 key = new S3.h_2(path + "/" + id);
                S3.k document = new S3.k(key, all.getAsJsonObject(id));
                S3.k old = (S3.k) documents.a.f(key);
                if (old == null) {
                    changes.add(new P3.h_2(P3.g_2.ADDED, document));
                } else if (!old.b.equals(document.b)) {
                    changes.add(new P3.h_2(P3.g_2.MODIFIED, document));
                }
                next = new S3.i_2(next.a.m(key, document), next.b.d(document));
            }
            P3.G_2 view = new P3.G_2(BY_KEY, documents, changes, new F3.e_2<S3.h_2>(new F3.c_2<S3.h_2, Boolean>(Comparator.naturalOrder())));
            documents = next;
            listener.a(new N3.y_2(view, FirebaseFirestore.this), null);
        }
    }
}
