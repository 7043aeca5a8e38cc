package ui

/** The bottom action sheet under the name the feed's row listener uses. */
typealias ActionSheetDialog = app.base.ActionSheetDialog
