package codx.ch.client;

/** Implemented on item render states by a mixin, so each item keeps the alpha it was built with. */
public interface ItemAlphaHolder {

    /**
     * Read by MixinGuiRenderer when the item is drawn from the atlas.
     */
    float ch$itemAlpha();

    void ch$setItemAlpha(float alpha);
}
