// Stand-in for the library's prefix namespace.
package com.caplin.datasource.namespace;

public class PrefixNamespace {

    private final String prefix;

    public PrefixNamespace(String prefix) {
        this.prefix = prefix;
    }

    public boolean matches(String subject) {
        return subject.startsWith(prefix);
    }
}
