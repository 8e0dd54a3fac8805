// Stand-in for Google Play services app indexing (a Google service, not served): it indexes nothing
// and only logs, under the tag AppIndex, each action started and ended.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {

    public static final Object API = new Object();

    public static final AppIndex AppIndexApi = new AppIndex();

    public void start(GoogleApiClient client, Action action) {
        Log.i("AppIndex", "start " + action.object.name);
    }

    public void end(GoogleApiClient client, Action action) {
        Log.i("AppIndex", "end " + action.object.name);
    }
}
