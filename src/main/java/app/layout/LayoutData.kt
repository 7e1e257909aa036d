package app.layout

/** The layout data of the detail screens; its companion names it in decoding errors. */
interface LayoutData : layoutdata.LayoutData {
    companion object
}
