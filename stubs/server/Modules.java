// Part of the backend's stand-in (see StubServer): where each endpoint class joins the server.
package server;

/** One line per endpoint class; a module's class adds its line here (and nothing else in the core). */
final class Modules {
    private Modules() {
    }

    static void registerAll(StubServer s) {
        Accounts.register(s);
        PersonalEndpoints.register(s);
        DeviceEndpoints.register(s);
        AiSportEndpoints.register(s);
        HealthRecordsEndpoints.register(s);
        MainEndpoints.register(s);
        ArchiveEndpoints.register(s);
        HealthTrainingEndpoints.register(s);
        PracticeEndpoints.register(s);
        ClientVersionEndpoints.register(s);
    }
}
