/*
 * The two kinds of kit sign, stored by name in kitsigns config lines.
 */
package net.jalnodex.kit;

public enum  TypeSign {
    KP, KIT
}
