package unnamed;

public class VirusDbPaths {
	public static String VIRUS_DB_PATH="/data/data/mi.security.antivirus.junk.cooler/files/viruses.db";
    protected static boolean enabled=true;
    protected static boolean loaded=false;
}
