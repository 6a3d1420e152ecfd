// Stand-in for the AppUpdater library (com.github.javiersantos:appupdater), which no registry serves:
// how a newer version is announced.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG,
    SNACKBAR,
    NOTIFICATION
}
