package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for pub.devrel:easypermissions' AfterPermissionGranted, which no registry serves: marks
 * the method EasyPermissions.onRequestPermissionsResult runs once every permission of the request
 * code is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
