/*
 * Runs the whole plugin through the stub Server. Each test feeds run a script of lines such as
 * "perm S name", "chat S text", "join S" or a bare console "/command", then inspects all printed
 * text. The TemporaryFolder rule gives each test a fresh data folder that every run inside that
 * test shares, so a config.yml saved by one run is read by the next.
 */
package me.marko.betterchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BetterChatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String input) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Building a Server also makes it the one Bukkit.getServer returns, so each run starts
		// with fresh commands, players and listeners.
		new Server(folder.getRoot(), new PrintStream(bytes, true, "UTF-8")).run(new BufferedReader(new StringReader(input)));
		return bytes.toString("UTF-8").replace('\u00a7', '&');
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "config.yml").toPath()), "UTF-8");
	}

	@Test
	public void enableWritesConfigAndPrintsBanner() throws Exception {
		assertEquals("\n&aBetterChat has been loaded\n\n\n&cBetterChat has been disabled\n\n", run(""));
		assertTrue(config().contains("censor: '****'"));
	}

	@Test
	public void announceNeedsPermissionAndWords() throws Exception {
		assertTrue(run("perm S betterchat.announce\nchat S /announce &aHi all\n").contains("loaded\n\n\n&aHi all\n\n"));
		// A lacks the permission and S gives no words, so both attempts must print nothing and the
		// output must equal an empty script's.
		assertEquals(run(""), run("chat A /announce Hi\nperm S betterchat.announce\nchat S /announce\n"));
	}

	@Test
	public void betterchatCommands() throws Exception {
		String out = run("perm S betterchat.admin\nchat S /betterchat\nchat S /betterchat add\nchat S /betterchat x\n"
				+ "chat S /betterchat a b c\nchat S /betterchat reload\nchat A /betterchat\n/betterchat x\n");
		for (String line : new String[] {"Clear the chat.", "Usage: /betterchat add <word>", "Invalid Usage.", "Add or remove a word.",
				"[to S] &aBetterchat configuration file reloaded.\n[to S] \n[to A]", "[to A] &cYou don't have permission!", "\n&aBetterChat configuration file reloaded."}) {
			assertTrue(line, out.contains(line));
		}
	}

	@Test
	public void betterchatAddAndRemoveKeepTheBlacklistInConfig() throws Exception {
		// Foo is added and A then writes fOO, so the expected **** shows that matching ignores
		// case.
		assertTrue(run("perm S betterchat.admin\nchat S /betterchat add Foo\nchat A a fOO\n").contains("<A> a ****\n"));
		// The word saved by the previous run is still censored until S removes it.
		assertTrue(run("chat A a foo\nperm S betterchat.admin\nchat S /betterchat remove Foo\nchat A b foo\n")
				.contains("<A> a ****\n[to S] &cFoo removed from the blacklist.\n<A> b foo\n"));
		assertTrue(config().contains("blacklist: [badword]"));
	}

	@Test
	public void chatFilterCensorsUnlessBypassed() throws Exception {
		// Censoring lower-cases A's whole message and plays ITEM_PICKUP to A, while S, holding
		// betterchat.bypass, is printed as typed.
		assertTrue(run("chat A Hi BADWORD\nperm S betterchat.bypass\nchat S Hi BADWORD\n").contains("[sound A] ITEM_PICKUP\n<A> hi ****\n<S> Hi BADWORD\n"));
	}

	@Test
	public void joinDeathAndLeaveMessages() throws Exception {
		// Each sound line comes before its message because the stub prints an event's message only
		// after the listeners have run.
		assertTrue(run("join S\ndie S\nquit S\n").contains("[sound S] LEVEL_UP\n&eS &ajoined.\n&eS &cdied.\n[sound S] LEVEL_UP\n&eS &cleft.\n"));
	}

	@Test
	public void clearChatNeedsPermission() throws Exception {
		// new char[100] holds 100 NUL characters, so blank is 100 newlines, one for each empty
		// broadcast.
		String blank = new String(new char[100]).replace("\0", "\n");
		assertTrue(run("perm S betterchat.clearchat\nchat S /cc\nchat A /clearchat\n")
				.contains("loaded\n\n" + blank + "&aThe chat has been cleared by S.\n[to A] &cYou don't have permission!\n"));
	}

	@Test
	public void plAndDiscordSendTheirConfigMessages() throws Exception {
		assertTrue(run("chat S /pl\nchat S /discord\n").contains("[to S] &cPlug-ins are private.\n[to S] &9Discord: &bhttps://discord.gg/invite\n"));
	}
}
