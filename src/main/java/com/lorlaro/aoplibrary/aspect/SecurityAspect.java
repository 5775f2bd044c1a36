/*
 * Gates annotated public methods on a runtime permission. The pointcut binds the annotation
 * instance, and the advice reads its declaredPermission and asks the shared SecurityCheckManager
 * about it. When the permission is held, the method runs and any Throwable is printed and
 * rethrown. Otherwise the method is skipped and null is returned.
 */
package com.lorlaro.aoplibrary.aspect;

import com.lorlaro.aoplibrary.annotations.SecurityCheckAnnotation;
import com.lorlaro.aoplibrary.util.SecurityCheckManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SecurityAspect {
    public static final String TAG = "SecurityAspect";

    @Pointcut("execution(@com.zdj.aoplibrary.annotations.SecurityCheckAnnotation public * *..*.*(..)) && @annotation(ann)")
    public void checkPermission(SecurityCheckAnnotation ann) {
    }

    /**
     * The name inside the pointcut call must match the advice parameter name, so that AspectJ
     * passes the bound annotation into that parameter.
     */
    @Around("checkPermission(securityCheckAnnotation)")
    public Object check(ProceedingJoinPoint joinPoint, SecurityCheckAnnotation securityCheckAnnotation) throws Throwable {
        String neededPermission = securityCheckAnnotation.declaredPermission();
        // getInstance only returns what createInstance stored, so createInstance must run before
        // any guarded method is called.
        SecurityCheckManager manager = SecurityCheckManager.getInstance();
        if (manager.checkPermission(neededPermission)) {
            // Throwables from the method are printed here and rethrown to the caller.
            try {
                return joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                throw throwable;
            }
        }
        // Reached when the permission is not held. checkPermission has already started a request
        // for it, but the method is not retried here.
        return null;
    }
}
