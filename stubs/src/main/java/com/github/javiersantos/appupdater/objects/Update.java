// Stand-in for AppUpdater's Update value object (AppUpdater is not served). The project only holds
// an instance in AppUpdateAvailableMessage and reads none of its members.
package com.github.javiersantos.appupdater.objects;

public class Update {
}
