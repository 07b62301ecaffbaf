package io.loop.data.network;

import static io.loop.AppHarness.graph;
import static io.loop.AppHarness.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.loop.AppHarness;
import io.loop.data.network.exception.RetrofitException;
import io.loop.data.network.response.ErrorsResponse;
import io.loop.data.network.service.FeedService;
import io.loop.data.network.service.UserService;
import io.loop.domain.UserForm;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.User;
import io.loop.domain.model.Venue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Retrofit services, as its graph builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void loginThenFollowAndReadFeedPage() throws Exception {
        AppHarness.call("POST", "/api/v1/users", null, "username", "net", "email", "net@example.com",
                "password", "secret1", "verify_password", "secret1");
        UserForm session = graph("coreDomainProvider");
        UserService users = graph("userServiceProvider");

        session.setUsername(basic("net@example.com:wrong"));
        RetrofitException error = (RetrofitException) run(users.getUser()).getOnErrorEvents().get(0);
        assertEquals("Wrong email or password", error.parseErrorBody(ErrorsResponse.class).errors.get(0).message);

        session.setUsername(basic("net@example.com:secret1"));
        User user = run(users.getUser()).getOnNextEvents().get(0).getUsers().get(0);
        assertEquals("net@example.com", user.getEmail());
        session.setUsername(user.getToken());

        Venue venue = run(((FeedService) graph("feedServiceProvider")).editFeedSource("ven_0002"))
                .getOnNextEvents().get(0).getSources().get(0);
        assertEquals("Old Mill Theatre", venue.getName());
        assertTrue(venue.isFollowed());

        List<EventVenue> page = run(((LocalService) graph("localServiceProvider")).getPage(0, 2))
                .getOnNextEvents().get(0);
        EventVenue first = page.get(0);
        assertEquals(asList("evt_0006", "evt_0007"), asList(first.getKey(), page.get(1).getKey()));
        assertEquals("A Midsummer Night's Dream", first.event.getName());
        assertEquals("Old Mill Theatre", first.venue.getName());
        assertEquals("Old Mill Theatre", page.get(1).venue.getName());
        assertTrue(first.event.getStartTime() > System.currentTimeMillis());
        assertEquals(3 * 3600_000L, first.event.getEndTime() - first.event.getStartTime());
    }

    private static String basic(String credentials) {
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
