// Stand-in for androidx.security:security-crypto's MasterKey (not served): only the builder the app calls; holds the alias.
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    public enum KeyScheme { AES256_GCM }
    final String alias;

    private MasterKey(String alias) { this.alias = alias; }

    public static final class Builder {
        private final String alias;
        public Builder(Context context, String alias) { this.alias = alias; }
        public Builder setKeyScheme(KeyScheme scheme) { return this; }
        public MasterKey build() { return new MasterKey(alias); }
    }
}
