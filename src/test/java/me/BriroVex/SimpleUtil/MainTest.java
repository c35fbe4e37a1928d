/*
 * Each test writes console lines, "op NAME" or "NAME /COMMAND ARGS", to a Server whose output goes
 * into a byte buffer, then compares what the buffer holds. The Server loads the plug-in named in
 * plugin.yml, enables it, runs the lines in order and then disables it, so every run's output
 * starts and ends with a banner. The helpers remove those banners and build the same six commands
 * for the refusal tests. JUnit makes a new instance for each test, so each test gets a new buffer
 * and a new Server.
 */
package me.BriroVex.SimpleUtil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Runs the plug-in on the stand-in server in stubs/, as its console does, and reads what the server writes.
class MainTest {

	private static final String BANNER = "\n-----------------Simple Util has been %s!-----------------\n \n";
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * Autoflush is on, so every println reaches the buffer before run returns.
	 */
	private final Server server = new Server(new PrintStream(console, true, StandardCharsets.UTF_8));

	private String run(Stream<String> input) throws Exception {
		// An empty stream joins to an empty string, so no command lines run and only the two
		// banners are printed.
		server.run(new BufferedReader(new StringReader(String.join("\n", input.toList()))));
		return console.toString(StandardCharsets.UTF_8);
	}

	// What the input's commands wrote, between the two banners.
	private List<String> run(String... input) throws Exception {
		List<String> output = run(Stream.of(input)).lines().toList();
		// Each banner is printed as three lines (a space, the dashes, a space), so three lines are
		// dropped at each end.
		return output.subList(3, output.size() - 3);
	}

	// Amy is op and online; the sender runs every command on the target.
	private String[] everyCommand(String sender, String target) {
		Stream<String> commands = Stream.of("heal", "gms", "gma", "gmc", "fly", "uuid");
		return Stream.concat(Stream.of("op Amy"), commands.map(command -> sender + " /" + command + " " + target)).toArray(String[]::new);
	}

	@Test
	void logsTheEnableBannerAtStartAndTheDisableBannerAtTheEnd() throws Exception {
		assertEquals(" " + BANNER.formatted("enabled") + " " + BANNER.formatted("disabled"), run(Stream.of()));
	}

	@Test
	void healsAnotherPlayer() throws Exception {
		// The lower-case "bob" still finds Bob because getPlayer lower-cases names, and health is
		// set to getMaxHealth, which is 20.
		assertEquals(List.of("Bob's health set to 20.0", "Bob is told: §aAmy healed you!", "Amy is told: §aBob Has been healed!"),
				run("op Amy", "op Bob", "Amy /heal bob"));
	}

	@ParameterizedTest
	@CsvSource({ "gms, SURVIVAL, Survival", "gma, ADVENTURE, Adventure", "gmc, CREATIVE, Creative" })
	void setsAnotherPlayersGameMode(String command, String mode, String word) throws Exception {
		assertEquals(List.of("Bob's game mode set to " + mode, "Bob is told: §9Amy set your gamemode to §b" + word + "§9!",
				"Amy is told: §9Bob's gamemode was set to §b" + word + "§9!"), run("op Amy", "op Bob", "Amy /" + command + " Bob"));
	}

	@Test
	void flyTogglesTheFlightOfTheSenderOrOfTheTarget() throws Exception {
		// Flying can only start after allow flight is true, because setFlying(true) throws
		// otherwise, so turning flight on must come first and turning it off runs in reverse
		// order.
		assertEquals(List.of("Amy is told: §9Flight has been§b enabled§9!", "Amy's allow flight set to true",
				"Amy's flying set to true", "Bob is told: §9Flight flight has been§b enabled§9 byAmy",
				"Amy is told: §9Flight flight has been§b enabled§9 forBob", "Bob's allow flight set to true",
				"Bob's flying set to true", "Amy is told: §9Flight flight has been§b disabled§9!", "Amy's flying set to false",
				"Amy's allow flight set to false"), run("op Amy", "op Bob", "Amy /fly", "Amy /fly Bob", "Amy /fly"));
	}

	@Test
	void showsTheUuidOfTheSenderOrOfTheTarget() throws Exception {
		List<String> output = run("op Amy", "op Bob", "Amy /uuid", "Amy /uuid BOB");
		// UUIDs come from player names, so the expected values are read from the same server after
		// the run.
		assertEquals(List.of("Amy is told: §9Your UUID is §b" + server.getPlayer("Amy").getUniqueId() + "§9 !",
				"Amy is told: §9Bob's UUID is §b" + server.getPlayer("Bob").getUniqueId() + "§9 !"), output);
	}

	@ParameterizedTest
	@CsvSource({ "Bob, You do not have permission to use this command!", "console, Only players can use this command!" })
	void everyCommandRefusesAPlayerWhoIsNotOpOrTheConsoleAndChangesNothing(String sender, String message) throws Exception {
		// Six copies match the six commands from everyCommand; the "op Amy" line prints nothing.
		assertEquals(Collections.nCopies(6, sender + " is told: §c" + message), run(everyCommand(sender, "Amy")));
	}

	@Test
	void everyCommandRejectsANameOfNoOnlinePlayerAndChangesNothing() throws Exception {
		// Carl is never an op or a sender in the input, so he is never online.
		assertEquals(Collections.nCopies(6, "Amy is told: §cThat is not a valid player!"),
				run(everyCommand("Amy", "Carl")));
	}
}
