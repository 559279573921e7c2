package com.app;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The Class Application ---&gt; starts the Item service
 */
@SpringBootApplication(scanBasePackages = { "com.app", "com.athena", "com.spartan" })
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
