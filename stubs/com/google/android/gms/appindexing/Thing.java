// Stand-in for Google Play services app indexing's Thing (a Google service, not served).
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    final String name;

    Thing(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing(name);
        }
    }
}
