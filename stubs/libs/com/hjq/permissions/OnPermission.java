// Small stand-in for XXPermissions (OnPermission era, com.hjq.permissions), which no package registry here serves; written from the app's calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** The granted permissions; all is true when every requested permission was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** The denied permissions; never is true when one of them was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean never);
}
