; Goalkeeper rules for t070806.JESS.jessPortero.
; Inputs (stored by the player every step):
;   x_ego_ourgoal, y_ego_ourgoal  distance along x and y from the robot to its own goal (>= 0)
;   radio                         the robot's radius
;   x_ball, y_ball                the ball on the field
;   y_ego_ball                    distance along y from the robot to the ball (>= 0)
;   y_me                          the robot's y on the field
; Output op: 5 go back to the own goal, 1 step towards +y, 2 step towards -y, 3 hold.
; Exactly one rule fires per step.

(defrule volver-a-porteria "off the goal line: go back"
  (inicio)
  (test (or (> (fetch x_ego_ourgoal) 0.15) (> (fetch y_ego_ourgoal) 0.3)))
  =>
  (store op 5))

(defrule subir "on the line, the ball is higher up: follow it"
  (inicio)
  (test (and (<= (fetch x_ego_ourgoal) 0.15) (<= (fetch y_ego_ourgoal) 0.3)))
  (test (> (- (fetch y_ball) (fetch y_me)) (fetch radio)))
  =>
  (store op 1))

(defrule bajar "on the line, the ball is lower down: follow it"
  (inicio)
  (test (and (<= (fetch x_ego_ourgoal) 0.15) (<= (fetch y_ego_ourgoal) 0.3)))
  (test (< (- (fetch y_ball) (fetch y_me)) (- (fetch radio))))
  =>
  (store op 2))

(defrule quieto "on the line and level with the ball: hold"
  (inicio)
  (test (and (<= (fetch x_ego_ourgoal) 0.15) (<= (fetch y_ego_ourgoal) 0.3)))
  (test (<= (fetch y_ego_ball) (fetch radio)))
  =>
  (store op 3))
