package webview

import layoutdata.LayoutData

/** The layout data of a web screen: the address of the page it shows. */
interface WebPageLayoutData : LayoutData {
    val url: String
}
