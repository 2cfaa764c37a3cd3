/*
 * Styleable attribute ids for GPUImageView, with each attribute's index into that array.
 */
package app.view.attrs;

public final class GpuImageViewStyleable {
    public static final int[] GPUImageView = {2130969045, 2130969046};
    public static final int GPUImageView_gpuimage_show_loading = 0;
    public static final int GPUImageView_gpuimage_surface_type = 1;
}
