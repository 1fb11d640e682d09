/*
 * Reacts to snapshot callbacks for a PresenceManager, and kind decides which listener it acts as.
 * Kind 0 checks the blocked, accountStatus and forceLogout values and otherwise applies
 * currentHost. Kind 1 posts a message for a disabled device. Kinds 2 and 3 store the primary and
 * fallback hosts and reapply the winning one. Any other kind handles a query snapshot: it builds
 * the list of document changes once, then hands each added notification meant for everyone or for
 * the current user to a save task on the manager's scope. Kinds 2 and 3 share primaryHost and
 * fallbackHost, so whichever fires second sees the value the other stored.
 */
package app.notifications;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.DocumentSet;
import com.google.firebase.firestore.util.Assert;

import com.google.firebase.firestore.FirebaseFirestore;

import data.NotificationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.selvabex.saas.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SnapshotListener implements EventListener {
    public final int kind;
    public final PresenceManager owner;

    /**
     * kind is fixed at construction. One PresenceManager may own several listeners of different
     * kinds, and all of them write to its shared fields.
     */
    public SnapshotListener(PresenceManager presenceManager, int kind) {
        this.kind = kind;
        this.owner = presenceManager;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        switch (this.kind) {
            // The order of checks matters. A blocked or expired status wins over forceLogout, and
            // forceLogout wins over the host update, so a blocked account never has its host
            // applied. Nothing happens on an error, a null snapshot or a null doc.
            case 0: {
                DocumentSnapshot snapshot = (DocumentSnapshot) value;
                if (error == null && snapshot != null && snapshot.doc != null) {
                    Boolean blocked = (Boolean) snapshot.get("blocked", Boolean.class);
                    Boolean yes = Boolean.TRUE;
                    boolean isBlocked = Intrinsics.areEqual(blocked, yes);
                    PresenceManager manager = this.owner;
                    if (!isBlocked) {
                        String status = snapshot.getString("accountStatus");
                        // The status comparison ignores case, so "EXPIRED" also reaches the
                        // blocked message. A missing status counts as not expired.
                        if (status == null || !status.equalsIgnoreCase("expired")) {
                            if (Intrinsics.areEqual((Boolean) snapshot.get("forceLogout", Boolean.class), yes)) {
                                // The message is set before the task goes to BuildersKt.launch, and the early
                                // return skips the host update entirely.
                                manager.statusMessage.setValue("You have been signed out.");
                                ForceLogoutTask task = new ForceLogoutTask(manager, snapshot, null);
                                BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                                return;
                            }
                            String host = snapshot.getString("currentHost");
                            String trimmedHost;
                            if (host != null) {
                                trimmedHost = StringsKt.trim(host).toString();
                            } else {
                                trimmedHost = null;
                            }
                            // A missing currentHost becomes an empty string here, so applyHost
                            // always gets a non-null value.
                            manager.applyHost(trimmedHost == null ? "" : trimmedHost);
                            return;
                        }
                    }
                    // Expired accounts are treated like blocked ones.
                    manager.statusMessage.setValue("Your account has been blocked. Please contact support.");
                }
                return;
            }
            case 1: {
                DocumentSnapshot snapshot = (DocumentSnapshot) value;
                // Only a disabled value equal to Boolean.TRUE posts the message. An absent or
                // false value, or an error, leaves the status as it was, and this branch never
                // clears it.
                if (error == null && snapshot != null && snapshot.doc != null
                        && Intrinsics.areEqual((Boolean) snapshot.get("disabled", Boolean.class), Boolean.TRUE)) {
                    this.owner.statusMessage.setValue("This device has been disabled. Please contact support.");
                }
                return;
            }
            case 2: {
                // Unlike kinds 0 and 1, this branch still runs when the snapshot is null or its doc
                // is null. The host then becomes empty, so the selection below uses fallbackHost.
                PresenceManager manager = this.owner;
                DocumentSnapshot snapshot = (DocumentSnapshot) value;
                if (error == null) {
                    String host;
                    if (snapshot != null) {
                        if (snapshot.doc == null) {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            String rawHost = snapshot.getString("host");
                            if (rawHost != null) {
                                host = StringsKt.trim(rawHost).toString();
                            } else {
                                host = null;
                            }
                        } else {
                            host = null;
                        }
                    } else {
                        host = null;
                    }
                    // primaryHost is stored before the selection so that the kind 3 listener also
                    // sees it later.
                    manager.primaryHost = host == null ? "" : host;
                    String primary = manager.primaryHost;
                    // The primary host wins unless it is blank.
                    manager.applyHost(StringsKt.isBlank(primary) ? manager.fallbackHost : primary);
                }
                return;
            }
            case 3: {
                // Stores fallbackHost in the same way as kind 2. The selection still prefers
                // primaryHost, so a new fallback only takes effect while primaryHost is blank; for
                // example, with primary "a", a fallback of "b" still applies "a".
                PresenceManager manager = this.owner;
                DocumentSnapshot snapshot = (DocumentSnapshot) value;
                if (error == null) {
                    String host;
                    if (snapshot != null) {
                        if (snapshot.doc == null) {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            String rawHost = snapshot.getString("host");
                            if (rawHost != null) {
                                host = StringsKt.trim(rawHost).toString();
                            } else {
                                host = null;
                            }
                        } else {
                            host = null;
                        }
                    } else {
                        host = null;
                    }
                    manager.fallbackHost = host == null ? "" : host;
                    String primary = manager.primaryHost;
                    manager.applyHost(StringsKt.isBlank(primary) ? manager.fallbackHost : primary);
                }
                return;
            }
            default: {
                // Handles a query snapshot, and ignores it when there is an error or the snapshot
                // is null.
                QuerySnapshot querySnapshot = (QuerySnapshot) value;
                if (error == null && querySnapshot != null) {
                    PresenceManager manager = this.owner;
                    // userId is read once per callback, so every change in this batch is matched
                    // against the same id.
                    String userId = manager.getUserId();
                    boolean includeMetadata = MetadataChanges.INCLUDE == MetadataChanges.EXCLUDE;
                    ViewSnapshot view = querySnapshot.snapshot;
                    if (includeMetadata && view.excludesMetadataChanges) {
                        throw new IllegalArgumentException("To include metadata changes with your document changes, you must also pass MetadataChanges.INCLUDE to addSnapshotListener().");
                    }
                    // Build the list of document changes once and cache it on the snapshot.
                    if (querySnapshot.cachedChanges == null || querySnapshot.cachedChangesMetadataState != 1) {
                        // The cached list is reused only when cachedChanges is set and cachedChangesMetadataState is 1, the marker
                        // stored after building; any other state rebuilds the list.
                        ArrayList list = new ArrayList<>();
                        boolean noOldDocuments = view.oldDocuments.keyIndex.isEmpty();
                        ArrayList viewChanges = view.changes;
                        FirebaseFirestore firestore = querySnapshot.firestore;
                        ImmutableSortedSet keys = view.mutatedKeys;
                        boolean viewFlag = view.isFromCache;
                        // With no old documents, every change must be ADDED and sort strictly
                        // after the one before it by the comparator from view.query. Each becomes type
                        // 1, with old index -1 and new index equal to its position.
                        if (noOldDocuments) {
                            Document previous = null;
                            int index = 0;
                            for (DocumentViewChange viewChange : (ArrayList<DocumentViewChange>) viewChanges) {
                                Document document = viewChange.document;
                                DocumentKey key = document.key;
                                boolean hasKey = keys.map.containsKey(key);
                                QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(firestore, document.key, document, viewFlag, hasKey);
                                DocumentViewChange.Type added = DocumentViewChange.Type.ADDED;
                                Assert.hardAssert(viewChange.type == added, "Invalid added event for first snapshot");
                                Assert.hardAssert(previous == null || view.query.comparator().compare(previous, document) < 0,
                                        "Got added events in wrong order");
                                list.add(new DocumentChange(snapshot, 1, -1, index));
                                previous = document;
                                index++;
                            }
                        } else {
                            // Otherwise each change is replayed against a working copy of the old
                            // document set, so the indices of later changes reflect earlier ones
                            // in the same batch.
                            Iterator iterator = viewChanges.iterator();
                            DocumentSet documents = view.oldDocuments;
                            while (iterator.hasNext()) {
                                DocumentViewChange viewChange = (DocumentViewChange) iterator.next();
                                // METADATA changes are skipped, so they never appear in the list.
                                if (viewChange.type == DocumentViewChange.Type.METADATA) {
                                    continue;
                                }
                                Document document = viewChange.document;
                                DocumentKey key = document.key;
                                boolean hasKey = keys.map.containsKey(key);
                                QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(firestore, document.key, document, viewFlag, hasKey);
                                DocumentViewChange.Type changeKind = viewChange.type;
                                // Ordinal 0 maps to type 3, ordinal 1 to type 1, and ordinals 2
                                // and 3 to type 2; any other ordinal throws. Type 1 is the same
                                // code the first-snapshot branch gives to added documents.
                                int ordinal = changeKind.ordinal();
                                int type;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2 && ordinal != 3) {
                                            throw new IllegalArgumentException("Unknown view change type: " + changeKind);
                                        }
                                        type = 2;
                                    } else {
                                        type = 1;
                                    }
                                } else {
                                    type = 3;
                                }
                                int oldIndex;
                                // Types 2 and 3 need an old index. The document is found by key in
                                // the working set, its position is taken from the sorted set, and
                                // then it is removed from the working set.
                                if (type != 1) {
                                    ImmutableSortedMap byKey = documents.keyIndex;
                                    DocumentKey documentKey = document.key;
                                    Document existing = (Document) byKey.get(documentKey);
                                    if (existing == null) {
                                        oldIndex = -1;
                                    } else {
                                        oldIndex = documents.sortedSet.map.indexOf(existing);
                                    }
                                    Assert.hardAssert(oldIndex >= 0, "Index for document not found");
                                    documents = documents.remove(documentKey);
                                } else {
                                    oldIndex = -1;
                                }
                                int newIndex;
                                // Types 1 and 2 need a new index. Any old copy is removed, the
                                // document is put back into both the key map and the sorted set,
                                // and its position there becomes newIndex. For example, a type 2
                                // change for a document at position 4 that now sorts first gives
                                // oldIndex 4 and newIndex 0.
                                if (type != 3) {
                                    DocumentKey documentKey = document.key;
                                    DocumentSet withoutKey = documents.remove(documentKey);
                                    ImmutableSortedMap byKey = withoutKey.keyIndex.insert(documentKey, document);
                                    ImmutableSortedSet sorted = withoutKey.sortedSet.insert(document);
                                    documents = new DocumentSet(byKey, sorted);
                                    Document existing = (Document) byKey.get(documentKey);
                                    if (existing == null) {
                                        newIndex = -1;
                                    } else {
                                        newIndex = sorted.map.indexOf(existing);
                                    }
                                    Assert.hardAssert(newIndex >= 0, "Index for document not found");
                                } else {
                                    newIndex = -1;
                                }
                                list.add(new DocumentChange(snapshot, type, oldIndex, newIndex));
                            }
                        }
                        // The list is stored unmodifiable and marked with cachedChangesMetadataState = 1, so later calls on
                        // this snapshot reuse it.
                        querySnapshot.cachedChanges = Collections.unmodifiableList(list);
                        querySnapshot.cachedChangesMetadataState = 1;
                    }
                    for (DocumentChange change : (List<DocumentChange>) querySnapshot.cachedChanges) {
                        // Only type 1 changes, the added documents, create notifications. Changes
                        // of other types are ignored.
                        if (change.type == 1) {
                            DocumentSnapshot document = change.document;
                            String target = document.getString("userId");
                            // A missing userId counts as "all", so documents without a target
                            // reach every user.
                            if (target == null) {
                                target = "all";
                            }
                            String recipient = StringsKt.trim(target).toString();
                            // A change is kept only when its target is "all" or equals the current
                            // userId. For example, a null target becomes "all" and is kept.
                            if (!Intrinsics.areEqual(recipient, "all") && !Intrinsics.areEqual(recipient, userId)) {
                                continue;
                            }
                            // The notification id comes from the document key, not from any value
                            // stored in the document.
                            String id = document.key.path.getLastSegment();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            String title = document.getString("title");
                            if (title == null) {
                                title = "";
                            }
                            // A null title first becomes empty, and then a fixed title replaces it
                            // when StringsKt.isBlank holds for it.
                            if (StringsKt.isBlank(title)) {
                                int appName = R.string.app_name;
                                title = "Example Player";
                            }
                            String message = document.getString("message");
                            String body = message == null ? "" : message;
                            // The record's time is the moment this listener ran, not a time from
                            // the document, and its final flag starts as false.
                            long currentTimeMillis = System.currentTimeMillis();
                            NotificationRecord record = new NotificationRecord(id, title, body, currentTimeMillis, false);
                            SaveNotificationTask task = new SaveNotificationTask(manager, record, null);
                            // Each record gets its own SaveNotificationTask, which is passed to
                            // BuildersKt.launch with the manager's scope.
                            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        }
                    }
                }
                return;
            }
        }
    }
}
