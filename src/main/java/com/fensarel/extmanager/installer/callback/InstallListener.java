package com.fensarel.extmanager.installer.callback;

public interface InstallListener {
    /**
     * Local form of IInstallCallback, without a binder or RemoteException.
     */
    public void installResult(boolean success);
}
