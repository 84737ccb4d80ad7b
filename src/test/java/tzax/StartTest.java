/*
 * Runs entry points and checks where each one stops. main, m.run and P.a each end in a
 * NoSuchMethodError whose first tzax frame is the named class's bootstrapHandle. An ErrorReporter
 * built with false must return from run.
 */
package tzax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.esotericsoftware.spine.editor.launcher.Launcher;

class StartTest {
	/** The first tzax frame of an error, as class.method: where the program's own code raised it. */
	private static String origin (Throwable error) {
		// orElseThrow fails the test with NoSuchElementException when no frame belongs to tzax.
		StackTraceElement frame = Arrays.stream(error.getStackTrace())
			.filter(each -> each.getClassName().startsWith("tzax.")).findFirst().orElseThrow();
		return frame.getClassName() + "." + frame.getMethodName();
	}

	@Test
	void startStopsAtTheFirstHiddenCallSiteOfJ () {
		NoSuchMethodError stop = assertThrows(NoSuchMethodError.class, () -> Launcher.main(new String[0]));
		assertEquals("tzax.J.bootstrapHandle", origin(stop));
		// J.a must also be on the stack, showing that main stopped inside J.a rather than later.
		assertTrue(Arrays.stream(stop.getStackTrace())
			.anyMatch(frame -> frame.getClassName().equals("tzax.J") && frame.getMethodName().equals("a")));
	}

	@Test
	void checkThreadStopsAtItsFirstHiddenCallSite () {
		m check = new m(new l(15000, 15000, new State()), c$P.E(""));
		NoSuchMethodError stop = assertThrows(NoSuchMethodError.class, check::run);
		assertEquals("tzax.m.bootstrapHandle", origin(stop));
	}

	@Test
	void lockStopsAtItsFirstHiddenCallSite () {
		NoSuchMethodError stop = assertThrows(NoSuchMethodError.class, () -> P.a(""));
		assertEquals("tzax.P.bootstrapHandle", origin(stop));
	}

	@Test
	void reportThatKeepsRunningEndsWithoutExiting () {
		// The test passes as long as run returns normally; any throw fails it.
		new ErrorReporter("message", "title", null, false).run();
	}
}
