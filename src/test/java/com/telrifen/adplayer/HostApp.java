package com.telrifen.adplayer;

/** The program's application as the host runs it: the package's services are offered before its onCreate binds them. */
public class HostApp extends TelriFenAdPlayerApp {

    @Override
    public void onCreate() {
        Host.offerServices(this);
        super.onCreate();
    }
}
