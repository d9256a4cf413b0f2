// Stand-in for the loader's physical side enum.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
