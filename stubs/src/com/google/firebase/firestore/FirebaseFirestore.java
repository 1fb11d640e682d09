/*
 * Stand-in for Cloud Firestore (its client is not served). The documents are the JSON file named by
 * the system property firestore.file (default stubs/data/firestore.json), shaped
 * {collection: {documentId: {field: value}}}. A daemon thread polls the file's modification time;
 * each listener gets its first snapshot after registration and a new one whenever a change of the
 * file changes what it watches, on that thread. Snapshots come in the shapes the app's listener
 * reads (DocumentSnapshot, QuerySnapshot and the core and model classes). update writes one field
 * back to the file, holding the instance's lock (the host runner's edits hold it too).
 */
package com.google.firebase.firestore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.DocumentSet;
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
    private static final Comparator<Document> BY_KEY = Comparator.comparing(document -> document.key);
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

    ListenerRegistration listen(String path, boolean collection, EventListener listener) {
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
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            // The field name is used as one literal key, so a dotted name such as a.b makes a
            // top-level key, whereas the library's update treats it as a path into nested maps.
            document.add(field, new Gson().toJsonTree(value));
            replace(file, data);
            // The Task is done once the file is written, and listeners hear of the change only at
            // a later poll; the library notifies local listeners at once and completes the Task
            // when the backend acknowledges.
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private JsonObject read() throws IOException {
        return file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : new JsonObject();
    }

    private synchronized JsonElement lookup(String path) {
        // Only the first two path segments are read, a collection and one document; the library
        // also accepts deeper paths through subcollections.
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

    private static DocumentSet emptySet() {
        return new DocumentSet(new ImmutableSortedMap<>(Comparator.naturalOrder()), new ImmutableSortedSet<>(new ImmutableSortedMap<>(BY_KEY)));
    }

    private final class Watch {
        final String path;
        final boolean collection;
        final EventListener listener;
        boolean delivered;
        JsonElement last;
        DocumentSet documents = emptySet();

        Watch(String path, boolean collection, EventListener listener) {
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
                DocumentKey key = new DocumentKey(path);
                Document document = now == null ? null : new Document(key, now.getAsJsonObject());
                // fromCache and hasPendingWrites are always false here, whereas the library's
                // snapshots can set either.
                listener.onEvent(new DocumentSnapshot(FirebaseFirestore.this, key, document, false, false), null);
                return;
            }
            JsonObject all = now == null ? new JsonObject() : now.getAsJsonObject();
            ArrayList<DocumentViewChange> changes = new ArrayList<>();
            for (String id : before.keySet()) {
                if (!all.has(id)) {
                    changes.add(new DocumentViewChange(DocumentViewChange.Type.REMOVED, (Document) documents.keyIndex.get(new DocumentKey(path + "/" + id))));
                }
            }
            DocumentSet next = emptySet();
            for (String id : new TreeSet<>(all.keySet())) {
                DocumentKey key = new DocumentKey(path + "/" + id);
                Document document = new Document(key, all.getAsJsonObject(id));
                Document old = (Document) documents.keyIndex.get(key);
                if (old == null) {
                    changes.add(new DocumentViewChange(DocumentViewChange.Type.ADDED, document));
                } else if (!old.data.equals(document.data)) {
                    changes.add(new DocumentViewChange(DocumentViewChange.Type.MODIFIED, document));
                }
                next = new DocumentSet(next.keyIndex.insert(key, document), next.sortedSet.insert(document));
            }
            ViewSnapshot view = new ViewSnapshot(BY_KEY, documents, changes, new ImmutableSortedSet<DocumentKey>(new ImmutableSortedMap<DocumentKey, Boolean>(Comparator.naturalOrder())));
            documents = next;
            listener.onEvent(new QuerySnapshot(view, FirebaseFirestore.this), null);
        }
    }
}
