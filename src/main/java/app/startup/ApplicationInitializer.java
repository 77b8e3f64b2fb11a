package app.startup;

import android.app.Application;

import app.events.content.EventContent;
import app.init.firstopen.AppInitializer;
import app.util.AppHelpers;

/** Sets a global default when the application starts */
public class ApplicationInitializer implements AppInitializer {

  @Override
  public void initialize(final Application application) {

    AppHelpers.eventContent = EventContent.DEFAULT;

  }


}
