/*
 * Stateless event; RecordingEventPoster posts this shared INSTANCE each time recording resumes.
 */
package app.events2;

public class ResumeEvent {

    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
