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

import N3.p_2;
import N3.w_2;
import N3.y_2;

import P3.G_2;

import com.google.firebase.firestore.FirebaseFirestore;

import data.NotificationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.selvabex.saas.R;

import w5.D_2;

public final class SnapshotListener implements N3.i_2 {
    public final int kind;
    public final PresenceManager owner;

    /**
     * kind is fixed at construction. One PresenceManager may own several listeners of different
     * kinds, and all of them write to its shared fields.
     */
    public SnapshotListener(PresenceManager presenceManager, int i) {
        this.kind = i;
        this.owner = presenceManager;
    }

    @Override
    public final void a(Object value, p_2 error) {
        switch (this.kind) {
            // The order of checks matters. A blocked or expired status wins over forceLogout, and
            // forceLogout wins over the host update, so a blocked account never has its host
            // applied. Nothing happens on an error, a null snapshot or a null c.
            case 0: {
                N3.h_2 snapshot = (N3.h_2) value;
                if (error == null && snapshot != null && snapshot.c != null) {
                    Boolean blocked = (Boolean) snapshot.b(Boolean.class, "blocked");
                    Boolean yes = Boolean.TRUE;
                    boolean isBlocked = n5.i_2.a(blocked, yes);
                    PresenceManager manager = this.owner;
                    if (!isBlocked) {
                        String status = snapshot.a("accountStatus");
                        // The status comparison ignores case, so "EXPIRED" also reaches the
                        // blocked message. A missing status counts as not expired.
                        if (status == null || !status.equalsIgnoreCase("expired")) {
                            if (n5.i_2.a((Boolean) snapshot.b(Boolean.class, "forceLogout"), yes)) {
                                // The message is set before the task goes to D_2.p, and the early
                                // return skips the host update entirely.
                                manager.statusMessage.k("You have been signed out.");
                                ForceLogoutTask task = new ForceLogoutTask(manager, snapshot, null);
                                D_2.p(manager.scope, null, null, task, 3);
                                return;
                            }
                            String host = snapshot.a("currentHost");
                            String trimmedHost;
                            if (host != null) {
                                trimmedHost = u5.f_2.z0(host).toString();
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
                    manager.statusMessage.k("Your account has been blocked. Please contact support.");
                }
                return;
            }
            case 1: {
                N3.h_2 snapshot = (N3.h_2) value;
                // Only a disabled value equal to Boolean.TRUE posts the message. An absent or
                // false value, or an error, leaves the status as it was, and this branch never
                // clears it.
                if (error == null && snapshot != null && snapshot.c != null
                        && n5.i_2.a((Boolean) snapshot.b(Boolean.class, "disabled"), Boolean.TRUE)) {
                    this.owner.statusMessage.k("This device has been disabled. Please contact support.");
                }
                return;
            }
            case 2: {
                // Unlike kinds 0 and 1, this branch still runs when the snapshot is null or its c
                // is null. The host then becomes empty, so the selection below uses fallbackHost.
                PresenceManager manager = this.owner;
                N3.h_2 snapshot = (N3.h_2) value;
                if (error == null) {
                    String host;
                    if (snapshot != null) {
                        if (snapshot.c == null) {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            String rawHost = snapshot.a("host");
                            if (rawHost != null) {
                                host = u5.f_2.z0(rawHost).toString();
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
                    manager.applyHost(u5.f_2.i0(primary) ? manager.fallbackHost : primary);
                }
                return;
            }
            case 3: {
                // Stores fallbackHost in the same way as kind 2. The selection still prefers
                // primaryHost, so a new fallback only takes effect while primaryHost is blank; for
                // example, with primary "a", a fallback of "b" still applies "a".
                PresenceManager manager = this.owner;
                N3.h_2 snapshot = (N3.h_2) value;
                if (error == null) {
                    String host;
                    if (snapshot != null) {
                        if (snapshot.c == null) {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            String rawHost = snapshot.a("host");
                            if (rawHost != null) {
                                host = u5.f_2.z0(rawHost).toString();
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
                    manager.applyHost(u5.f_2.i0(primary) ? manager.fallbackHost : primary);
                }
                return;
            }
            default: {
                // Handles a query snapshot, and ignores it when there is an error or the snapshot
                // is null.
                y_2 querySnapshot = (y_2) value;
                if (error == null && querySnapshot != null) {
                    PresenceManager manager = this.owner;
                    // userId is read once per callback, so every change in this batch is matched
                    // against the same id.
                    String userId = manager.getUserId();
                    boolean includeMetadata = u.e_2.a(2, 1);
                    G_2 view = querySnapshot.b;
                    if (includeMetadata && view.h) {
                        throw new IllegalArgumentException("To include metadata changes with your document changes, you must also pass MetadataChanges.INCLUDE to addSnapshotListener().");
                    }
                    // Build the list of document changes once and cache it on the snapshot.
                    if (querySnapshot.d == null || querySnapshot.e != 1) {
                        // The cached list is reused only when d is set and e is 1, the marker
                        // stored after building; any other state rebuilds the list.
                        ArrayList list = new ArrayList<>();
                        boolean noOldDocuments = view.c.a.isEmpty();
                        ArrayList viewChanges = view.d;
                        FirebaseFirestore firestore = querySnapshot.c;
                        F3.e_2 keys = view.f;
                        boolean viewFlag = view.e;
                        // With no old documents, every change must be ADDED and sort strictly
                        // after the one before it by the comparator from view.a. Each becomes type
                        // 1, with old index -1 and new index equal to its position.
                        if (noOldDocuments) {
                            S3.k previous = null;
                            int index = 0;
                            for (P3.h_2 viewChange : (ArrayList<P3.h_2>) viewChanges) {
                                S3.k document = viewChange.b;
                                S3.h_2 key = document.a;
                                boolean hasKey = keys.a.d(key);
                                w_2 snapshot = new w_2(firestore, document.a, document, viewFlag, hasKey);
                                P3.g_2 added = P3.g_2.ADDED;
                                v3.b_2.D(viewChange.a == added, "Invalid added event for first snapshot");
                                v3.b_2.D(previous == null || view.a.b().compare(previous, document) < 0,
                                        "Got added events in wrong order");
                                list.add(new N3.c_2(snapshot, 1, -1, index));
                                previous = document;
                                index++;
                            }
                        } else {
                            // Otherwise each change is replayed against a working copy of the old
                            // document set, so the indices of later changes reflect earlier ones
                            // in the same batch.
                            Iterator iterator = viewChanges.iterator();
                            S3.i_2 documents = view.c;
                            while (iterator.hasNext()) {
                                P3.h_2 viewChange = (P3.h_2) iterator.next();
                                // METADATA changes are skipped, so they never appear in the list.
                                if (viewChange.a == P3.g_2.METADATA) {
                                    continue;
                                }
                                S3.k document = viewChange.b;
                                S3.h_2 key = document.a;
                                boolean hasKey = keys.a.d(key);
                                w_2 snapshot = new w_2(firestore, document.a, document, viewFlag, hasKey);
                                P3.g_2 changeKind = viewChange.a;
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
                                    F3.c_2 byKey = documents.a;
                                    S3.h_2 documentKey = document.a;
                                    S3.k existing = (S3.k) byKey.f(documentKey);
                                    if (existing == null) {
                                        oldIndex = -1;
                                    } else {
                                        oldIndex = documents.b.a.l(existing);
                                    }
                                    v3.b_2.D(oldIndex >= 0, "Index for document not found");
                                    documents = documents.d(documentKey);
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
                                    S3.h_2 documentKey = document.a;
                                    S3.i_2 withoutKey = documents.d(documentKey);
                                    F3.c_2 byKey = withoutKey.a.m(documentKey, document);
                                    F3.e_2 sorted = withoutKey.b.d(document);
                                    documents = new S3.i_2(byKey, sorted);
                                    S3.k existing = (S3.k) byKey.f(documentKey);
                                    if (existing == null) {
                                        newIndex = -1;
                                    } else {
                                        newIndex = sorted.a.l(existing);
                                    }
                                    v3.b_2.D(newIndex >= 0, "Index for document not found");
                                } else {
                                    newIndex = -1;
                                }
                                list.add(new N3.c_2(snapshot, type, oldIndex, newIndex));
                            }
                        }
                        // The list is stored unmodifiable and marked with e = 1, so later calls on
                        // this snapshot reuse it.
                        querySnapshot.d = Collections.unmodifiableList(list);
                        querySnapshot.e = 1;
                    }
                    for (N3.c_2 change : (List<N3.c_2>) querySnapshot.d) {
                        // Only type 1 changes, the added documents, create notifications. Changes
                        // of other types are ignored.
                        if (change.a == 1) {
                            N3.h_2 document = change.b;
                            String target = document.a("userId");
                            // A missing userId counts as "all", so documents without a target
                            // reach every user.
                            if (target == null) {
                                target = "all";
                            }
                            String recipient = u5.f_2.z0(target).toString();
                            // A change is kept only when its target is "all" or equals the current
                            // userId. For example, a null target becomes "all" and is kept.
                            if (!n5.i_2.a(recipient, "all") && !n5.i_2.a(recipient, userId)) {
                                continue;
                            }
                            // The notification id comes from the document key, not from any value
                            // stored in the document.
                            String id = document.b.a.f();
                            n5.i_2.d(id, "getId(...)");
                            String title = document.a("title");
                            if (title == null) {
                                title = "";
                            }
                            // A null title first becomes empty, and then a fixed title replaces it
                            // when u5.f_2.i0 holds for it.
                            if (u5.f_2.i0(title)) {
                                int appName = R.string.app_name;
                                title = "Example Player";
                            }
                            String message = document.a("message");
                            String body = message == null ? "" : message;
                            // The record's time is the moment this listener ran, not a time from
                            // the document, and its final flag starts as false.
                            long currentTimeMillis = System.currentTimeMillis();
                            NotificationRecord record = new NotificationRecord(id, title, body, currentTimeMillis, false);
                            SaveNotificationTask task = new SaveNotificationTask(manager, record, null);
                            // Each record gets its own SaveNotificationTask, which is passed to
                            // D_2.p with the manager's scope.
                            D_2.p(manager.scope, null, null, task, 3);
                        }
                    }
                }
                return;
            }
        }
    }
}
