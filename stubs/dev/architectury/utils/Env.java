// Stand-in for the cross-loader library's side enum.
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER
}
