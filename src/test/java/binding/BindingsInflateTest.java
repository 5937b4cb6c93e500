/*
 * Lists the *Binding.java sources under three source directories, leaving out those named in
 * build/left-out.txt. It loads each class, finds its static inflate method and calls it with an
 * inflater themed by AppTheme_Main. Every public, non-static View field must then be non-null.
 * Failures are collected rather than stopping the run, so one run reports every broken binding.
 * Robolectric creates App here, and tearDown clears the statics that App.onCreate fills so the
 * next test's App can build them again.
 */
package binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;

/** Every view binding in the build inflates its layout under the app's theme and finds each view it binds (App runs, as custom views read its component). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }


    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Main));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingsInTheBuild()) {
            Class<?> binding = Class.forName(name);
            Method inflate = inflateMethod(binding);
            // A class without a matching inflate is skipped and does not count toward inflated.
            if (inflate == null) continue;
            try {
                // The three-argument form gets a FrameLayout parent with attach set to false, so
                // the root receives layout params without being added to the parent.
                Object bound = inflate.getParameterCount() == 1
                        ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                for (Field field : binding.getFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        // A failed assertNotNull throws inside the try, so a missing view is
                        // recorded with the other failures instead of ending the loop.
                        assertNotNull(name + "." + field.getName(), field.get(bound));
                    }
                }
                inflated++;
            } catch (Throwable t) {
                // Reflection wraps the binding's own exception in InvocationTargetException, and
                // the cause is what gets reported.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        // inflated > 0 keeps an empty list, for example when no binding directory exists, from
        // passing as a success.
        assertTrue("inflated " + inflated + "; failed: " + failures, failures.isEmpty() && inflated > 0);
    }

    /**
     * Either signature is accepted: (LayoutInflater), or (LayoutInflater, ViewGroup, boolean).
     */
    private static Method inflateMethod(Class<?> binding) {
        for (Method m : binding.getMethods()) {
            if (!m.getName().equals("inflate") || !Modifier.isStatic(m.getModifiers())) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 1 && p[0] == LayoutInflater.class) return m;
            if (p.length == 3 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class && p[2] == boolean.class) return m;
        }
        return null;
    }

    /** The binding classes of binding/ and the databinding packages that are not on build/left-out.txt. */
    private static List<String> bindingsInTheBuild() throws IOException {
        // The path is relative to the working directory, and a missing file throws and fails the
        // test. Its lines are matched against paths relative to src/main/java.
        Set<String> leftOut = new HashSet<>(Files.readAllLines(Paths.get("build/left-out.txt")));
        Path root = Paths.get("src/main/java");
        List<String> names = new ArrayList<>();
        for (String dir : new String[] {"binding", "databinding", "ru/ixviza/androidapp/databinding"}) {
            // Directories that are not present are skipped.
            if (!Files.isDirectory(root.resolve(dir))) continue;
            try (Stream<Path> files = Files.list(root.resolve(dir))) {
                for (Path file : files.collect(Collectors.toList())) {
                    String rel = root.relativize(file).toString();
                    if (rel.endsWith("Binding.java") && !leftOut.contains(rel)) {
                        // For example, binding/FooBinding.java becomes binding.FooBinding.
                        names.add(rel.substring(0, rel.length() - ".java".length()).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
