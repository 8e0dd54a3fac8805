// Stand-in for Google Play services app indexing's Action (a Google service, not served).
package com.google.android.gms.appindexing;

public class Action {

    final Thing object;

    Action(Thing object) {
        this.object = object;
    }

    public static class Builder {

        private Thing object;

        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String status) {
            return this;
        }

        public Action build() {
            return new Action(object);
        }
    }
}
