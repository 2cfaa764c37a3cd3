package net.auth;

/**
 * The credentials a SecureRequest hands out. No file reads a member of them, so none is declared.
 */
public interface Resource {
}
