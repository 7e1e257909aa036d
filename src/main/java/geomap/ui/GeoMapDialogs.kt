package geomap.ui

import dialog.DialogManager

/** The alert the geo map shows when the device is out of the map's bounds: its title over its message. */
fun DialogManager.showDialog(title: String?, message: String?) =
    showAlert(listOfNotNull(title, message).joinToString("\n"), null) {}
