/*
 * Each check starts the host in a new JVM with the given switches as JVM options and compares what
 * it prints. The printout is either the return value of one Mth call or the trace of an uncaught
 * failure. A gated-off overwrite is recognised when that text contains KEPT.
 */
package com.github.brasabex.oxidizium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.junit.jupiter.api.Test;

/** The gates, each set of switches in a JVM of its own, since Mixin's state lives as long as one. */
class GatesTest {
    private static final String KEPT = "UnsatisfiedLinkError";

    /**
     * Switches are split on single spaces, so each one must be a single token. Output and errors
     * are merged and read whole through the \A delimiter, so next() waits for the child's output
     * to close.
     */
    private static String run(String switches, String... call) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(switches.split(" ")));
        command.add("host.Host");
        command.addAll(Arrays.asList(call));
        return new Scanner(new ProcessBuilder(command).redirectErrorStream(true).start().getInputStream()).useDelimiter("\\A").next().trim();
    }

    /**
     * 0.0001 maps to table index 1, so sin gives sin(2π/65536), while cos reads index 16385, which
     * prints as 1.0 in float. sqrt still answers 4.0 rather than failing.
     */
    @Test
    void lithiumTakesTheTrigPairOnly() throws IOException {
        String lithium = "-Doxidizium.lithiumOptimization=true";
        assertEquals(String.valueOf((float) Math.sin(2 * Math.PI / 65536)), run(lithium, "sin", "0.0001d"));
        assertEquals("1.0", run(lithium, "cos", "0.0001d"));
        assertEquals("4.0", run(lithium, "sqrt", "16f"));
    }

    @Test
    void testingKeepsEveryMthBody() throws IOException {
        assertTrue(run("-Doxidizium.testing=true", "sqrt", "16f").contains(KEPT));
        assertTrue(run("-Doxidizium.testing=true -Doxidizium.lithiumOptimization=true", "sin", "0.5d").contains(KEPT));
    }

    /**
     * Under 1.21.1, the calls that return numbers are overwritten, while the four KEPT calls still
     * reach their Mth bodies. method_22858 is only overwritten under 1.17.1.
     */
    @Test
    void olderGamesGetTheirOwnOverwrites() throws IOException {
        String game = "-Dminecraft.version=1.21.1";
        assertEquals(String.valueOf((float) Math.sin(0.5)), run(game, "method_15374", "0.5f"));
        assertEquals("8339455", run(game, "method_15353", "0.5f", "0.25f", "1f"));
        assertTrue(run(game, "sin", "0.5d").contains(KEPT));
        assertTrue(run(game, "wrapDegrees", "200L").contains(KEPT));
        assertTrue(run(game, "absMax", "-3", "2").contains(KEPT));
        assertTrue(run(game, "method_22858", "4f").contains(KEPT));
        assertEquals(0.5F, Float.parseFloat(run("-Dminecraft.version=1.17.1", "method_22858", "4f")), 0.005F);
        assertEquals("13.0", run("-Dminecraft.version=1.17.1", "method_33825", "3", "4d", "12"));
    }
}
