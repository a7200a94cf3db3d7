package net.zalrimex.customblocks.gson;

/**
 * A type that Gson hands back to after writing or reading it, through {@link PostProcessingAdapterFactory}
 */
public interface PostProcessable {
    /**
     * Called after Gson has read this object
     */
    void gsonPostDeserialize();

    /**
     * Called after Gson has written this object
     */
    void gsonPostSerialize();
}
