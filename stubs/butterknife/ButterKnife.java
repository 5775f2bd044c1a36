// Stand-in for ButterKnife (7.x and 10.x binding APIs), written from this app's calls.
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds a target to its views through the binding class checked in beside it: the 10.x-style
 * {@code <Target>_ViewBinding(T, View)} or else the 7.x-style {@code <Target>$$ViewBinder}. The
 * target's class is tried first, then its superclasses.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7.x binder, implemented by the checked-in $$ViewBinder classes. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Looks views up in the source the 7.x binder is given (a View, or an Activity). */
    public static class Finder {
        static final Finder INSTANCE = new Finder();

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View root = source instanceof Activity
                    ? ((Activity) source).getWindow().getDecorView() : (View) source;
            return (T) Utils.findRequiredView(root, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** What was found for a class: a _ViewBinding constructor, a $$ViewBinder, or neither. */
    private static final class Binding {
        Constructor<? extends Unbinder> constructor;
        ViewBinder<Object> viewBinder;
    }

    private static final Map<Class<?>, Binding> BINDINGS = new HashMap<>();

    /** Binds an Activity against its window's decor view. */
    public static Unbinder bind(Object target) {
        if (target instanceof Activity) {
            return bind(target, ((Activity) target).getWindow().getDecorView());
        }
        // In this stub a View or Dialog target throws, unlike ButterKnife 10, whose bind(View) and
        // bind(Dialog) overloads bind such targets.
        throw new IllegalArgumentException("bind(Object) needs an Activity, got " + target.getClass().getName());
    }

    public static Unbinder bind(final Object target, View source) {
        Binding binding = findBinding(target.getClass());
        if (binding.constructor != null) {
            try {
                return binding.constructor.newInstance(target, source);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke " + binding.constructor, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        if (binding.viewBinder != null) {
            final ViewBinder<Object> viewBinder = binding.viewBinder;
            viewBinder.bind(Finder.INSTANCE, target, source);
            return new Unbinder() {
                private boolean done;

                @Override
                public void unbind() {
                    if (done) throw new IllegalStateException("Bindings already cleared.");
                    done = true;
                    viewBinder.unbind(target);
                }
            };
        }
        return Unbinder.EMPTY;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Binding findBinding(Class<?> cls) {
        Binding binding = BINDINGS.get(cls);
        if (binding != null) {
            return binding;
        }
        binding = new Binding();
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.")) {
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, loader);
                binding.constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                try {
                    // Falling back to a 7.x $$ViewBinder is this stub's own step; ButterKnife 10
                    // looks only for _ViewBinding and then tries the superclass.
                    Class<?> binderClass = Class.forName(name + "$$ViewBinder", true, loader);
                    binding.viewBinder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e2) {
                    if (cls.getSuperclass() != null) {
                        binding = findBinding(cls.getSuperclass());
                    }
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException("Unable to create " + name + "$$ViewBinder", e2);
                }
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        BINDINGS.put(cls, binding);
        return binding;
    }
}
