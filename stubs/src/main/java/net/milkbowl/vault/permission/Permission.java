// Stand-in for Vault: the permission service (nothing provides it here).
package net.milkbowl.vault.permission;

public abstract class Permission {
}
