/*
 * Around advice for executions of methods matched by the annotation pointcut below. The advised
 * method runs first. Its Method object is then taken from the join point's signature and invoked
 * reflectively. The value from the first run is what callers receive.
 */
package com.lorlaro.aoplibrary.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

@Aspect
public class DBAspect {
    /**
     * Matches the execution of any method carrying the annotation named in the string, with any
     * return type, name and arguments.
     */
    private static final String DB_METHOD = "execution(@com.zdj.aoplibrary.annotations.DBClose * *(..))";

    @Pointcut(DB_METHOD)
    public void methodAnnotatedWithDebugTrace() {
    }

    @Around("methodAnnotatedWithDebugTrace()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // The real method runs before the reflective call, so its return value is captured here
        // and passed back unchanged.
        Object result = joinPoint.proceed();

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();

        method.invoke(joinPoint);
        return result;
    }
}
