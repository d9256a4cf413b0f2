// Stand-in for the loader's marker of side-only members.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
