/*
 * Drives the plugin end to end through the stub server. Each test feeds "NAME: TEXT" lines on
 * standard input and compares every line sent to players and the console. The config is deleted
 * before each test, so each one starts from the bundled defaults unless it writes its own config
 * or an earlier run in the same test saved choices at disable.
 */
package proj.pfilter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

import com.massivecraft.massivecore.MassiveCoreMConf;

public class PersonalFilterTest
{
    private final Path config = Paths.get("plugins", "PersonalFilter", "config.yml");
    
    @Before
    public void removeConfig() throws Exception
    {
        Files.deleteIfExists(config);
    }
    private static String run(String input, String... args) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // Autoflush and UTF-8 on both the writing and the decoding side keep the § colour codes
        // intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            Server.main(args);
        }
        finally
        {
            // Restored even when main throws, so later output still reaches the real console.
            System.setOut(stdout);
        }
        return out.toString("UTF-8");
    }
    @Test
    public void filterCommandTogglesCensoredChat() throws Exception
    {
        assertEquals("[to Bob] §aPersonal Filter Enabled!\n[to Bob] <Alice> **** h*ck\n[to Alice] <Alice> Darn HECK\n"
                + "[to console] You are unable to use this command.\n[to Bob] §cPersonal Filter Disabled!\n"
                + "[to Bob] <Alice> darn\n[to Alice] <Alice> darn\n",
                run("Bob: /pfilter\nAlice: Darn HECK\nconsole: /pfilter\nBob: /pfilter\nAlice: darn\n"));
    }
    @Test
    public void reloadReadsTheSavedChoicesAgain() throws Exception
    {
        assertEquals("[to Bob] §aPersonal Filter Enabled!\n[to console] §aConfig reloaded!\n[to Bob] <Bob> darn\n",
                run("Bob: /pfilter\nconsole: /pf-reload\nBob: darn\n"));
    }
    @Test
    public void choicesAreSavedAtDisable() throws Exception
    {
        // Ending the input triggers onDisable, which must save Bob's toggle for the second run to
        // censor his "darn" without a new /pfilter.
        run("Bob: /pfilter\n");
        assertEquals("[to Bob] <Bob> ****\n", run("Bob: darn\n"));
    }
    @Test
    public void massiveCoreHookCensorsEachRecipientsCopy() throws Exception
    {
        String input = "Alice: hi\nBob: /pfilter\nAlice: darn\n";
        String start = "[to Alice] <Alice> hi\n[to Bob] §aPersonal Filter Enabled!\n";
        assertEquals(start + "[to Alice] <Alice> darn\n[to Bob] <Alice> ****\n", run(input, "massivecore"));
        // The first run saved Bob's toggle at disable, so without this the second /pfilter would
        // switch him off again.
        removeConfig();
        MassiveCoreMConf.get().recipientChatEventEnabled = false;
        // With the per-recipient event off, the expected order flips: Bob's censored copy comes
        // before Alice's raw one.
        assertEquals(start + "[to Bob] <Alice> ****\n[to Alice] <Alice> darn\n", run(input, "massivecore"));
        MassiveCoreMConf.get().recipientChatEventEnabled = true;
    }
    @Test
    public void defaultOnSparesSavedPlayersAndRulesRunInFileOrderIgnoringCase() throws Exception
    {
        Files.createDirectories(config.getParent());
        Files.write(config, "defaultFilterValue: true\nfilterToggled: [faa5dca3-c3d4-354b-ae1b-dde9e5a14b3b]\nrules:\n    cat: dog\n    dog: bird\n".getBytes());
        // Rules run in file order without regard to case: "Cat DOG cat" becomes "dog DOG dog"
        // after cat: dog, then "bird bird bird" after dog: bird. Bob is expected to get the raw
        // text.
        assertEquals("[to Bob] <Bob> hi\n[to Alice] <Alice> bird bird bird\n[to Bob] <Alice> Cat DOG cat\n", run("Bob: hi\nAlice: Cat DOG cat\n"));
    }
}
